package unnamed;

/**
 * Another name the screens use for DataSender, whose static send and connect methods this class
 * inherits.
 */
public class SocketSender extends DataSender {
}
