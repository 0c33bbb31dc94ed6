/**
 * A watcher that also picks moves and is told the game's outcome.
 */
public interface Player extends Watcher {
	public void draw();
	public char getUsingChar();
	public void lose();
	public Position put();
	public void win();
}
