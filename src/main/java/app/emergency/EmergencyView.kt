/*
 * Declares what the emergency screen must do: show progress or a location, enable or disable
 * sending, and send the SMS.
 */
package app.emergency

interface EmergencyView {
    fun showProgress()
    fun showLocation(model: EmergencyModel)
    fun disableSendButton()
    fun enableSendButton()
    fun sendEmergencySms(model: EmergencyModel)
}
