/*
 * Holds an area's code and name as read-only values.
 */
package unnamed

class AreaInfo(areaCode:String,areaName:String) {
    val areaCode=areaCode
    val areaName=areaName
}
