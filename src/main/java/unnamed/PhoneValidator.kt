package unnamed

/** Checks a mainland mobile number as typed into the top-up forms. */
object PhoneValidator {
    private val mobile = Regex("^1[3-9]\\d{9}$")

    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = phone != null && mobile.matches(phone)
}
