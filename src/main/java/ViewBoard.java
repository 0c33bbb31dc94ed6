/*
 * The live game board, run on its own thread. It shows the board to every watcher, asks each
 * player in turn for a move and applies it, then repeats whole rounds until the game is finished.
 */
import java.util.Vector;

//PlayerにBoardを見せて置く位置を聞き出す
//Board(すなわちこのクラス)の状態はここでコントロールされる。
public class ViewBoard extends Board implements Runnable{
	private Vector players = new Vector(3);
	private Vector watchers = new Vector(3);
	private int first = 0;	//プレイヤーのターンです
	private boolean isActive = false;

	public ViewBoard(int size, int first, boolean type) {
		super(size);
		this.first = first;
		// With size 8, pattern A puts 'x' on (4,4) and (3,3) and 'o' on (4,3) and (3,4); pattern B
		// swaps the colours.
		if (type) { //パターンA
			data[size / 2][size / 2] = 'x';
			data[size / 2 - 0][size / 2 - 1] = 'o';
			data[size / 2 - 1][size / 2 - 0] = 'o';
			data[size / 2 - 1][size / 2 - 1] = 'x';
		} else {
			data[size / 2][size / 2] = 'o';
			data[size / 2 - 0][size / 2 - 1] = 'x';
			data[size / 2 - 1][size / 2 - 0] = 'x';
			data[size / 2 - 1][size / 2 - 1] = 'o';
		}
	}

	/**
	 * Every player is also made a watcher, so it sees each update.
	 */
	public void addPlayer(Player p) {
		players.addElement(p);
		addWatcher(p);
	}

	public void addWatcher(Watcher w) {
		watchers.addElement(w);
	}

	private void notifyPlayers(int p) {
		for (int i = p; i < players.size(); i++) {
			Player player = ((Player)players.elementAt(i));
			notifyWatchers();
			Position pos = player.put();
			// Negative coordinates mean a pass.
			if (pos.row >= 0 && pos.col >= 0) {
				put(pos, player.getUsingChar());
			}
		}
		notifyWatchers();
	}

	private void notifyWatchers() {
		for (int i = 0; i < watchers.size(); i++)
			((Watcher)watchers.elementAt(i)).watch(this);
	}

	public void run() {
		isActive = true;
		notifyWatchers();
		// A non-zero first starts the opening round at that player index, skipping the players
		// before it.
		if (first != 0)
			notifyPlayers(first);
		while(!finished())
			notifyPlayers(0);
	}

}
