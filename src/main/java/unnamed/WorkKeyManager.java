/*
 * Keeps one process-wide record of a work key and refreshes it at most once per 12 hours.
 * refreshWorkKey reads a config string through ConfigReader.c. It then makes a new key with
 * RandomStrings.e(16), passes it with that string to RsaCipher.a, and stores the timestamp, plain
 * key and encrypted key in the shared store.
 */
package unnamed;

//工作密钥管理
public class WorkKeyManager {

    public static WorkKeyManager instance=new WorkKeyManager();

    public static KeyRecord getStore(WorkKeyManager manager) {
        return manager.store;
    }

    public static WorkKeyManager getInstance() {
        return instance;
    }

    //工做密钥结构 包含加密后/明文
    public class KeyRecord{
        //时间戳
        public long timestamp = 0;
        //工作密钥
        public String encryptedKey;
        public String plainKey;

        public void setTimestamp(long timestamp) {
            // Each setter writes through the outer manager's store field, not this object, so
            // calling it on any KeyRecord changes the store.
            getStore(WorkKeyManager.this).timestamp = timestamp;
        }

        public void setEncryptedKey(String encryptedKey) {
            getStore(WorkKeyManager.this).encryptedKey = encryptedKey;
        }

        public void setPlainKey(String plainKey) {
            getStore(WorkKeyManager.this).plainKey = plainKey;
        }

    }


    public KeyRecord store = new KeyRecord();

    public long getTimestamp() {
        return store.timestamp;
    }

    public String getEncryptedKey() {
        return store.encryptedKey;
    }

    public String getPlainKey() {
        return store.plainKey;
    }

   
    public void refreshWorkKey(String type,String group){
        long currentTimestamp = getTimestamp();
        //获取RSA公钥配置
        String encryptPubKey = ConfigReader.c(type, group);
        // Missing config returns before the interval check, so the stored key and timestamp stay
        // as they were.
        if (encryptPubKey == null || encryptPubKey.isEmpty()) {
            AppLogger.printWarn("WorkKeyHandler", "get rsa pubkey config error");
            return;
        }
        // 判断时间间隔确定是否刷新工作密钥
        if (currentTimestamp == 0) {
            // Zero means no key was ever stored, so the first call with valid config always makes
            // one.
            currentTimestamp = System.currentTimeMillis();
        } else {
            long time = System.currentTimeMillis() - currentTimestamp;
            //12个小时刷新一次
            if (time > 43200000L) {
                // Example: last refresh at t, call at t+13h gives 46800000 > 43200000, so a new
                // key is made; at t+11h the old key is kept.
                currentTimestamp = System.currentTimeMillis();
            } else return;
        }
        String workKey = RandomStrings.e(16);
        String encryptWorkKey = RsaCipher.a(encryptPubKey, workKey);
        //工作密钥
        store.setTimestamp(currentTimestamp);
        store.setPlainKey(workKey);
        store.setEncryptedKey(encryptWorkKey);

    }

}
