package mylibsutil.myinterface;

/**
 * Stand-in for the maker's utility library: work that UtilLib.handlerDoWork runs on the main thread.
 */
public interface IHandler {
    void doWork();
}
