/*
 * Empty class with no fields or methods, carrying only its type.
 */
package com.telvotra.aipb.bean.habit;

public class HabitModelChange {
}
