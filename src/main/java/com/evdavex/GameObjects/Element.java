/*
 * Keeps one item's state: its pixel position, drawn size, colour, score multiplier, drag offsets,
 * and whether it is moving or movable. moveToSquere centres the item in a cell and records that
 * cell's corner as its parent square; containers later use that corner to find which cell holds
 * it. getXCenter and getYCenter give the point that containers test against cell bounds.
 */
package com.evdavex.GameObjects;

public class Element {
	
	private int x = 0;
	private int y = 0;
	
	private int xTouchOffset = 0;
	private int yTouchOffset = 0;
	
	/**
	 * These are the corner of the last cell given to moveToSquere, not the element's own position.
	 */
	private int parentSquareX = 0;
	private int parentSquareY = 0;
		
	private boolean moving = false;	
	private boolean movable = true;
	
	private ElementColor color;
	private ScoreMultiplier scoreMultiplier;
	
	private int xSize;
	private int ySize;
	
	public Element(ElementColor color, ScoreMultiplier scoreMultiplier, int xSize, int ySize)
	{
		this.color = color;
		this.scoreMultiplier = scoreMultiplier;
		this.xSize = xSize;
		this.ySize = ySize;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getParentSquareX() {
		return parentSquareX;
	}
	
	public int getParentSquareY() {
		return parentSquareY;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public void setY(int y) {
		this.y = y;
	}

	/**
	 * Kept package-private, so only classes in this package can read or set the touch offsets.
	 */
	int getXTouchOffset() {
		return xTouchOffset;
	}

	int getYTouchOffset() {
		return yTouchOffset;
	}
	
	void setXTouchOffset(int x) {
		xTouchOffset = x;
	}

	void setYTouchOffset(int y) {
		yTouchOffset = y;
	}
	
	public boolean getMoving()
	{
		return moving;		
	}
	
	public void setMoving(boolean moving)
	{
		this.moving = moving;		
	}

	public ElementColor getColor() {
		return color;
	}

	public void setColor(ElementColor color) {
		this.color = color;
	}
	
	public int getXCenter() 
	{
		 // Integer division: an element 61 wide at x 100 has its centre at 130.
		 return x + xSize / 2;
	}
	
	public int getYCenter()
	{
		 return y + ySize / 2;
	}
		
	public void moveToSquere(int x, int y, int squareXSize, int squareYSize) 
	{
		// Centres the element in the square: with a square 80 wide, an element 60 wide and a cell
		// x of 100, x becomes 110; an odd leftover is rounded toward zero.
		this.x = (squareXSize - xSize) / 2 + x;
		this.y = (squareYSize - ySize) / 2 + y;
		
		parentSquareX = x;
		parentSquareY = y;
	}
	
	public void setMovable(boolean movable)
	{
		this.movable = movable;
	}
	
	public boolean getMovable()
	{
		return movable;
	}
	
	public int getScoreMultiplier()
	{
		// Converts the stored multiplier through ScoreMultiplier.toInt, the value ElementActor
		// compares with 2 and 3.
		return scoreMultiplier.toInt();
	}
}
