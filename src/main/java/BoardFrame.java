/*
 * Shows the game to the human, who plays 'o', as a grid of buttons with a message line, a Pass
 * button and both piece counts. The game thread calls put, which blocks in wait. actionPerformed
 * runs on the AWT event thread, stores a checked move in pos and calls notifyAll on the same
 * object, which releases that wait. watch refreshes the buttons and counts and keeps a board copy
 * for the checks. win, lose and draw stop further input.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//Board.ref(int, int)で盤面を調べて表示する。入力が可能
//盤面の大きさは変化しない。
public class BoardFrame extends Frame implements ActionListener, Player {
	private int size = 3;
	private Button[][] b_board;
	private Position pos;
	private Button b_pass;
	private Frame parent;
	private TextField message;
	/**
	 * Set by win, lose or draw; once true, every click is ignored.
	 */
	private boolean finished = false;
	private Board theBoard;
	private TextField pointO;
	private TextField pointX;
	/**
	 * True only while put is waiting, so clicks outside the human's turn are dropped.
	 */
	private boolean inputMode = false;
	private static final String TITLE = "Play Reverse";

    public BoardFrame(int size, Frame parent, String title){
		super(title);
		this.size = size;
		this.parent = parent;

		setBackground(Color.lightGray);
		addWindowListener(new WindowAdapter(){
				public void windowClosing(WindowEvent e){
					dispose();
				}
			});

	//メッセージ系
		Container north = new Panel(new GridLayout(0, 1));
		Container topBig = new Panel();
		message = new TextField("Play Reverse.", 30);
		message.setEditable(false);
		topBig.add(message);
		b_pass = new Button("Pass");
		b_pass.addActionListener(this);
		topBig.add(b_pass);
		north.add(topBig);

		Container topSmall = new Panel();
		pointO = new TextField("0", 5);
		pointO.setEditable(false);
		pointX = new TextField("0", 5);
		pointX.setEditable(false);

		topSmall.add(new Label("   o"));
		topSmall.add(pointO);
		topSmall.add(new Label("   x"));
		topSmall.add(pointX);
		north.add(topSmall);
		add(north);

	//盤面の作成
		Container c_main = new Panel();
		Container centerHoster = new Panel();
		b_board = new Button[size][size];
		centerHoster.setLayout(new GridLayout(size, size));
		for(int i = 0; i < size; i++)
			for(int j=0; j<size ; j++){
				b_board[i][j] = new Button(" ");
				b_board[i][j].addActionListener(this);
				centerHoster.add(b_board[i][j]);
			}
		c_main.add(centerHoster);
		add(c_main, BorderLayout.SOUTH);
    }

    public void actionPerformed(ActionEvent e) {
		if (finished || !inputMode)
			return;

		if (e.getSource() == b_pass) {
			// Passing is refused while 'o' still has a legal move on the last watched board.
			if (theBoard.canPut('o')) {
				message.setText("You can put.");
				return;
			}

			// notifyAll needs the monitor held; it is free here because wait in put has released
			// it.
			synchronized(this) {
				// (-1, -1) is the pass value; ViewBoard places no piece for negative coordinates.
				pos = new Position(-1, -1);
				notifyAll();
			}
			return;
		}

		for (int i = 0; i < size; i++)
			for (int j = 0; j < size; j++) {
				if (e.getSource() == b_board[i][j]) {
					// Moves are checked against the copy taken in watch, so the game thread only
					// receives legal cells or a pass.
					if (!theBoard.canPut(i, j, 'o')) {
						message.setText("You can't put there.");
						return;
					}

					synchronized(this) {
						pos = new Position(i, j);
						notifyAll();
					}
					return;
				}
			}
    }

	public void draw() {
		finished = true;
		message.setText("Draw game.");
	}

	public char getUsingChar() {
		return 'o';
	}

	public void lose() {
		finished = true;
		message.setText("You lost!");
	}

	/**
	 * Synchronized because wait requires the monitor. The result is whatever pos the event thread
	 * stored before notifyAll.
	 */
	public synchronized Position put() {
		try {
			message.setText("Your turn.");
			Toolkit.getDefaultToolkit().beep();
			inputMode = true;
			wait();
			inputMode = false;
			message.setText("Com's turn.");
		} catch(InterruptedException e) {
			e.printStackTrace();
			// An interrupt while waiting ends the whole program.
			System.exit(1);
		}
		return pos;
	}

	public void watch(Board b) {
		// Copies the board so that the checks in actionPerformed read a snapshot rather than the
		// board the game thread keeps changing.
		theBoard = new Board(b);
		for(int i = 0; i < size; i++)
			for(int j=0; j<size ; j++)
				b_board[i][j].setLabel(String.valueOf(theBoard.ref(i, j)));
		pointO.setText(String.valueOf(theBoard.count('o')));
		pointX.setText(String.valueOf(theBoard.count('x')));
	}

	public void win() {
		finished = true;
		message.setText("You won!");
	}

    }
