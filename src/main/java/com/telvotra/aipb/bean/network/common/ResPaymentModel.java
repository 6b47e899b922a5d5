/*
 * Response type that adds nothing to BaseTransModel beyond the inherited head.
 */
package com.telvotra.aipb.bean.network.common;

import com.telvotra.aipb.bean.network.BaseTransModel;

public class ResPaymentModel extends BaseTransModel {
}
