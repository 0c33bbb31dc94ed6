/*
 * Main window where a game is set up. Radio groups choose board size, one of two starting layouts,
 * who moves first and search depth. Play builds a ViewBoard, a BoardFrame for the human, an Enemy
 * for the computer and a Judge, registers them with the board and runs the board on a new thread.
 * The options window stays usable, and each press starts a separate game. The menu offers Quit and
 * an About dialog.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Reverse extends Frame implements ActionListener{
	private BoardFrame f_board;
	private CheckboxGroup cbg_size;
	private CheckboxGroup cbg_depth;
	private CheckboxGroup cbg_type;
    private CheckboxGroup cbg_first;
    private Checkbox cb_comFirst;
	private Button b_play;
	private MenuItem mi_exit;
	private MenuItem mi_about;

	private static final String TITLE = "Reverse";
	private static final String AUTHOR = "SampleAuthor";
	private static final String VERSION = "1.30";

	public Reverse() {
		super(TITLE);
		setLayout(new GridLayout(0, 1));
		setBackground(Color.lightGray);
		// Closing this window exits the whole program, including any running game thread.
		addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					dispose();
					System.exit(0);
				}
			});

	//メニューバーの作成
		MenuBar mb = new MenuBar();
		setMenuBar(mb);
		Menu m_game = new Menu("Game");
		mb.add(m_game);
		Menu m_help = new Menu("Help");
		mb.add(m_help);

	//メニューアイテムの作成
		mi_exit = new MenuItem("Quit");
		m_game.add(mi_exit);
		mi_about = new MenuItem("About");
		m_help.add(mi_about);

	//イベントリスナーの設定
		mi_exit.addActionListener(this);
		mi_about.addActionListener(this);

	//盤面のサイズ
		Panel p_size = new Panel();
		p_size.add(new Label("Size"));
		cbg_size = new CheckboxGroup();
		// The labels double as values: play parses them with Integer.parseInt, so any new size
		// must have a numeric label.
		p_size.add(new Checkbox("4", cbg_size, false));
		p_size.add(new Checkbox("6", cbg_size, false));
		p_size.add(new Checkbox("8", cbg_size, true));
		p_size.add(new Checkbox("10", cbg_size, false));
		add(p_size);

	//問題の設定
		Panel p_type = new Panel();
		p_type.add(new Label("Type"));
		cbg_type = new CheckboxGroup();
		// A starts with 'x' on the main diagonal of the centre square and B with 'o' there;
		// ViewBoard places the pieces.
		p_type.add(new Checkbox("A", cbg_type, true));
		p_type.add(new Checkbox("B", cbg_type, false));
		add(p_type);

    //先攻の設定
        Panel p_first = new Panel();
        cbg_first = new CheckboxGroup();
        cb_comFirst = new Checkbox("Com first", cbg_first, false);
        p_first.add(new Checkbox("You first", cbg_first, true));
        p_first.add(cb_comFirst);
        add(p_first);

	//難易度
		Panel p_depth = new Panel();
		p_depth.add(new Label("Depth"));
		cbg_depth = new CheckboxGroup();
		// Also parsed as an integer; it becomes the Enemy's look-ahead depth.
		p_depth.add(new Checkbox("1", cbg_depth, false));
		p_depth.add(new Checkbox("2", cbg_depth, true));
		p_depth.add(new Checkbox("3", cbg_depth, false));
		p_depth.add(new Checkbox("4", cbg_depth, false));
		p_depth.add(new Checkbox("5", cbg_depth, false));
		add(p_depth);

	//Playボタン
		Panel p_play = new Panel();
		b_play = new Button("Play");
		b_play.addActionListener(this);
		p_play.add(b_play);
		add(p_play);

    }


	//ボタンが押されたときの処理
    public void actionPerformed(ActionEvent e) {
		if (e.getSource() == b_play) {
			play();
		} else if (e.getSource() == mi_exit) {
			dispose();
			System.exit(0);
		} else if (e.getSource() == mi_about) {
			new MessageDialog(
				this,
				"About",
				new StringBuffer(TITLE)
					.append(" ver.")
					.append(VERSION)
					.append(" (c)")
					.append(AUTHOR)
					.append(" 2000").toString()
			).show();
		}
    }

	//起動メソッド
    public static void main(String[] args) {
		Frame f_main = new Reverse();
		f_main.pack();
		f_main.show();
    }

	//ゲームの実行
	private void play() {
		try{
			// Each group is created with one box checked, so there is always a selection to read.
			int size = Integer.parseInt(cbg_size.getSelectedCheckbox().getLabel());
			int depth = Integer.parseInt(cbg_depth.getSelectedCheckbox().getLabel());
			String set = cbg_type.getSelectedCheckbox().getLabel();
			boolean type = set.equals("A");
            // first is the index in the board's player list of whoever moves first. The human is
            // added at index 0 and the computer at 1, so 'Com first' maps to 1.
            int first = 0;
            String firstStr = "You";
            if (cbg_first.getSelectedCheckbox() == cb_comFirst) {
                first = 1;
                firstStr = "Com";
            }

			ViewBoard board = new ViewBoard(size, first, type);

			//自分
			f_board = new BoardFrame(
				size,
				this,
				new StringBuffer(TITLE)
					.append("(")
					.append(size)
					.append(", ")
					.append(set)
                    .append(", ")
                    .append(firstStr)
					.append(", ")
					.append(depth)
					.append(")")
					.toString()
			);
			// With the default options, the title built above reads Reverse(8, A, You, 2).
			f_board.pack();
			f_board.show();
			board.addPlayer(f_board);

			//敵
			Enemy enemy = new Enemy(depth);
			board.addPlayer(enemy);

			//ジャッジ
			Judge judge = new Judge();
			judge.addPlayer(f_board);
			judge.addPlayer(enemy);
			// The judge is added after both players, so on each update the players see the board
			// before it announces a result.
			board.addWatcher(judge);

			//盤面を別スレッドで実行
			Thread th_board = new Thread(board);
			// The game loop blocks in BoardFrame.put until clicks arrive, so it must run off the
			// AWT event thread that delivers them.
			th_board.start();

		} catch(Exception e) {
			e.printStackTrace();
		}
	}

}
