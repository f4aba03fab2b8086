/*
 * Adds a list extension reporting whether a right of type "2", "3" or "4" is active.
 */
package com.service.user.bean

fun List<OsRightsBean.RightDTO>.isShoppingVip():Boolean{
        // Only the first entry of each type is checked, so a later active duplicate is ignored,
        // and an empty list gives false.
        val member =  firstOrNull {
            it.rightType=="2"
        }
        if (member!=null&&member.status){
            return true
        }

        val superMember =  firstOrNull {
            it.rightType=="3"
        }

        if (superMember!=null&&superMember.status){
            return true
        }

    val privilege =  firstOrNull {
        it.rightType=="4"
    }
    if (privilege!=null&&privilege.status){
        return true
    }

    return false
}
