/*
 * Class with no fields or methods that extends nothing beyond Object.
 */
package com.telvotra.aipb.bean.other;

public class CallPhoneModel {

}
