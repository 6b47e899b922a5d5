/*
 * Empty class with no fields or methods, carrying only its type.
 */
package com.telvotra.aipb.bean.message;

public class InviteResultModel {
}
