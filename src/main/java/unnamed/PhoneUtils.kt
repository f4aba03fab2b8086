package unnamed

/**
 * Phone-number checks for the feedback and coupon forms.
 */
object PhoneUtils {
    /** A mainland mobile number: 11 digits starting with 1 and a second digit of 3-9. */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean {
        return phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
    }
}
