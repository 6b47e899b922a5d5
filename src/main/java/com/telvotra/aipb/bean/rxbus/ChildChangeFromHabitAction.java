/*
 * Event type with no data of its own, so its class alone identifies the event.
 */
package com.telvotra.aipb.bean.rxbus;

public class ChildChangeFromHabitAction extends BaseAction {

}
