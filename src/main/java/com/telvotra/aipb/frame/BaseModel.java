/*
 * Empty IModel implementation, so subclasses can be passed to the data binder as models.
 */
package com.telvotra.aipb.frame;

import com.kymjs.frame.model.IModel;

public class BaseModel implements IModel {

}
