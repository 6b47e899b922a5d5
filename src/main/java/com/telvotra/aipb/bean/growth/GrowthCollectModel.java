/*
 * Empty class with no fields or methods, carrying only its type.
 */
package com.telvotra.aipb.bean.growth;

public class GrowthCollectModel {
}
