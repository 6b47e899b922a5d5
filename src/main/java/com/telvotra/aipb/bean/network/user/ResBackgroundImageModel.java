/*
 * Response type that adds nothing to BaseTransModel beyond the inherited head.
 */
package com.telvotra.aipb.bean.network.user;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResBackgroundImageModel extends BaseTransModel {
}
