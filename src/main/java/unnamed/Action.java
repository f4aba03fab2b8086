package unnamed;

/**
 * 动作
 */
public interface Action {

    /**
     * 执行动作
     */
    void run();
}
