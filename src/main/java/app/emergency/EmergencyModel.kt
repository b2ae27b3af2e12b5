/*
 * Holds the coordinates as display strings and the recipients an emergency SMS is sent to.
 */
package app.emergency

data class EmergencyModel(val latitude: String, val longitude: String, val emergency: List<String>)
