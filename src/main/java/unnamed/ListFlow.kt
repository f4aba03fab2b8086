package unnamed

/**
 * 定义一个接口 ListFlow 用于处理流数据  该接口继承自 FlowSource<T> 主要用于获取和管理流中的元素 返回一个数据类型的列表
 */
public interface ListFlow<out T> : FlowSource<T> {
    // 获取流中的元素列表 属性是只读的 表示该列表在接口中不可修改
    public val items: List<T>
}
