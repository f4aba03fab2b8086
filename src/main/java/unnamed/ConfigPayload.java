package unnamed;

import com.comm.common_sdk.config.bean.TsGlobalEntity;
import com.comm.common_sdk.config.bean.TsSwitchEntity;

/**
 * The decoded config answer: the switches and the values.
 */
public class ConfigPayload {
    public TsSwitchEntity switchEntity;
    public TsGlobalEntity globalEntity;
}
