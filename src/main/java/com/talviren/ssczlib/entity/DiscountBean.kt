/*
 * Holds an event list, each event with a numeric id and a title.
 */
package com.talviren.ssczlib.entity

class DiscountBean(val events: List<EventsBean>) {
    class EventsBean(val id: Int, val title: String)
}
