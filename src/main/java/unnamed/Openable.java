package unnamed;

/**
 * Three-method contract; isOpen reports the current open state.
 */
public interface Openable {
  /**
   * 打开
   */
  void open();

  /**
   * 关闭
   */
  void close();

  /**
   * 判断是否已经被打开
   *
   * @return 是True 否 False
   */
  boolean isOpen();
}
