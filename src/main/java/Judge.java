/*
 * Decides the result of the game once the watched board is finished. The side with more pieces
 * wins, and each registered player is told win, lose or draw. It is called on every board update
 * but returns early while play goes on.
 */
import java.util.Vector;

//敵と自分の勝敗を判定する。
//winner()は、引数のBoardの敵と自分の点数にしたがって勝者を判定し、返す
public class Judge implements Watcher {

	private Vector players;	//すべてのPlayer

	public Judge() {
		players = new Vector(3);
	}

	public void addPlayer(Player p) {
		players.addElement(p);
	}

	public void watch(Board b) {
		Player winner = null;
		// A tie yields ' ', which matches no player's char, so winner stays null and every player
		// gets draw below.
		char uc = winner(b);

		//勝者の決定
		for(int i=0; i<players.size(); i++) {
			Player p = (Player)players.elementAt(i);
			if (uc == p.getUsingChar()) {
				winner = p;
				break;
			}
		}

		//結果の表示
		if (!b.finished()) {						//途中
			return;
		} else {
			if (winner == null)
				for(int i=0; i<players.size(); i++) //引き分け
					((Player)players.elementAt(i)).draw();
			else
				for(int i=0; i<players.size(); i++) {
					Player p = (Player)players.elementAt(i);//結果
					if (p == winner)
						p.win();
					else
						p.lose();
				}
		}
	}

	public char winner(Board b) {
		// For example, 20 'x' and 44 'o' give -24, so 'o' wins.
		int score = b.count('x') - b.count('o');
		if (score == 0)
			return ' ';
		else if (score > 0)
			return 'x';
		else
			return 'o';
	}

	}
