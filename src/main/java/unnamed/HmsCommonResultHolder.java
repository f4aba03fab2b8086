/*
 * Holds one Status value behind a getter and a setter. The field has the et2 annotation, and the
 * class implements yc0.
 */
package unnamed;

import com.huawei.hms.support.api.client.Status;

public class HmsCommonResultHolder implements yc0 {
    @et2
    private Status commonStatus;

    public Status getCommonStatus() {
        return this.commonStatus;
    }

    public void setCommonStatus(Status commonStatus) {
        this.commonStatus = commonStatus;
    }
}
