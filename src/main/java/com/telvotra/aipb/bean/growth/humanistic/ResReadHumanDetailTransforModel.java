/*
 * Response type that adds nothing to BaseTransModel beyond the inherited head.
 */
package com.telvotra.aipb.bean.growth.humanistic;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResReadHumanDetailTransforModel extends BaseTransModel {
}
