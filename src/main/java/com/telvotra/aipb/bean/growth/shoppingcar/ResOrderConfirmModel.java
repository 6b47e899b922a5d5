/*
 * Response type that adds nothing to BaseTransModel beyond the inherited head.
 */
package com.telvotra.aipb.bean.growth.shoppingcar;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResOrderConfirmModel extends BaseTransModel {
}
