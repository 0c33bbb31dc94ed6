/**
 * Receives the current board each time ViewBoard publishes an update.
 */
public interface Watcher {
	public void watch(Board b);
}
