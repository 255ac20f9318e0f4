/*
 * Abstract base for a vertical column of depth square cells that hold Elements. The constructor
 * gives every cell the same x and stacks each y one squareYSize above the last. It starts the
 * column at a height that centres it, with margins and an arrow at each end, inside gameHeight.
 * Subclasses decide how elements enter, leave, redraw and highlight. The base provides hit testing
 * by element centre, cell lookup by the element's parent square, and occupied and free cell lists.
 * elementsContained is the list of held elements, and isFull is true when its size equals depth.
 */
package com.evdavex.GameObjects;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameDimensions;

import java.util.ArrayList;
import java.util.List;

public abstract class Container 
{	
	protected int depth = 0;
	protected int squareXSize;
	protected int squareYSize;
	protected int[] xCoordinates;
	protected int[] yCoordinates;	
		
	/**
	 * The live list of held elements, shared with subclasses and returned directly by getElements.
	 */
	protected List<Element> elementsContained;
	
	public abstract boolean move(Element element);		
	public abstract void remove(Element element);
	public abstract void redrawElements();	
	public abstract void dispose();	
	public abstract boolean hasArrows();
	public abstract int getArrowsRotation();	
	public abstract boolean draggedOver(Element element);	
	public abstract boolean cellBlinks(int cell);
	
	public Container(int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize)
	{
		this.depth = depth;
		this.squareXSize = squareXSize;
		this.squareYSize = squareYSize;
		
		xCoordinates = new int[depth];
		yCoordinates = new int[depth];
				
		elementsContained = new ArrayList<Element>();

		for(int x = 0; x < depth; x++)
		{
			xCoordinates[x] = xPosition;
		}
		
		int yStart = calculateYStart(gameHeight);
		
		for(int y = 0; y < depth; y++)
		{
			yCoordinates[y] = yStart + y * squareYSize;
		}
	}
	
	private int calculateYStart(int gameHeight) 
	{
		// The arrow's height is the square width scaled by the arrow region's aspect ratio: a
		// square width of 80 and a 40x20 region give 40.
		int arrowYSize = (int) ((float) GameDimensions.getSquareXSize() * AssetLoader.arrow.getRegionHeight() / AssetLoader.arrow.getRegionWidth());
		// With a margin of 10, arrows of 40, squareYSize 80 and depth 3, the column is 20 + 80 +
		// 240 = 340 tall; in a game height of 800 it starts at 230, and the first cell at 230 + 10
		// + 40 = 280.
		int containerHeight =  GameDimensions.getContainerYMargin() * 2 + arrowYSize * 2 + squareYSize * depth;
		int containerStart = (gameHeight -  containerHeight) / 2;
		
		return containerStart + (GameDimensions.getContainerYMargin() + arrowYSize);
	}
	
	public int getX(int num)
	{
		// An index out of range falls back to the last cell.
		return (num >= 0 && num < xCoordinates.length) ? xCoordinates[num] : xCoordinates[xCoordinates.length - 1];  
	}
	
	public int getY(int num)
	{
		return (num >= 0 && num < yCoordinates.length) ? yCoordinates[num] : yCoordinates[yCoordinates.length - 1];  
	}
	
	protected IndexResult elementInContainerBorders(Element element)
	{
		for(int i = 0; i < depth; i++)
		{
			// The bounds are inclusive and cells are tested from index 0, so a centre on the edge
			// between two cells goes to the lower index.
			if(element.getXCenter() >= xCoordinates[i] && element.getXCenter() <= xCoordinates[i] + squareXSize && element.getYCenter() >= yCoordinates[i] && element.getYCenter() <= yCoordinates[i] + squareYSize)
			{
				return new IndexResult(true, i);
			}
		}
		
		// When no cell matches, the index 0 has no meaning; callers must check isInBorders before
		// using it.
		return new IndexResult(false, 0);
	}
	
	protected IndexResult getContainedElementIndex(Element element)
	{
		for(int i = 0; i < depth; i++)
		{
			// search for parent cell
			if(element.getParentSquareX() == xCoordinates[i] && element.getParentSquareY() == yCoordinates[i])
			{
				return new IndexResult(true, i);
			}
		}

		return new IndexResult(false, 0);
	}
	
	public int getDepth()
	{
		return depth;
	}
	
	public boolean isFull()
	{
		return elementsContained.size() == depth;
	}
	
	public boolean isEmpty()
	{
		return elementsContained.size() == 0;
	}
	
	public List<Element> getElements()
	{
		return elementsContained;
	}
	
	public List<Element> getMovableElements()
	{
		// Returns a new list, so changing it does not change the container.
		List<Element> movableElements = new ArrayList<Element>();
		
		for(Element element : elementsContained)
		{
			if(element.getMovable())
			{
				movableElements.add(element);
			}
		}
		return movableElements;
	}
	
	public List<Integer> getOccupiedCellsNumbers()
	{
		List<Integer> occupiedCells = new ArrayList<Integer>();
		
		for(Element element : elementsContained)
		{
			// Elements whose parent square matches no cell are left out of the result.
			IndexResult result = getContainedElementIndex(element);
			
			if(result.isInBorders())
			{
				occupiedCells.add(result.getIndex());
			}
		}
		
		return occupiedCells;
	}
	
	public void insert(Element element)
	{
		// Prepends at index 0 and then lets the subclass lay the cells out again; subclasses such
		// as ArrayContainer replace this with their own placement.
		elementsContained.add(0, element);
		redrawElements();
	}
	
	public void preFill(Elements elements, int prefillLevel)
	{
		// Each generated element goes through insert, so any subclass override of insert decides
		// where it lands.
		for(int i = 0; i < prefillLevel; i++)
		{
			Element newElement = elements.generateElement();
			insert(newElement);
		}
	}
	
	public List<Integer> getUnoccupiedCellsNumbers()
	{
		List<Integer> unoccupiedCells = new ArrayList<Integer>();
				
		for(int i = 0; i <= getDepth() - 1; i++)
		{
			unoccupiedCells.add(i);
		}
		
		// removeAll compares Integer values: with depth 4 and cells 0 and 2 occupied, the result
		// is [1, 3].
		unoccupiedCells.removeAll(getOccupiedCellsNumbers());
		
		return unoccupiedCells;
	}
	
	class IndexResult
	{
		private boolean inBorders = false;
		private int index = 0;
		
		public IndexResult(boolean inBorders, int index)
		{
			this.inBorders = inBorders;
			this.index = index;
		}

		public boolean isInBorders() {
			return inBorders;
		}

		public int getIndex() {
			return index;
		}	
	}
	
	/**
	 * Container kinds; GENERATOR and FINAL are marked not playable, and the other three are
	 * playable.
	 */
	public enum Type
	{
		GENERATOR(false),
		FIFO(true),
		STACK(true),
		ARRAY(true),
		FINAL(false);
		
		private boolean playable; // if the type is allowed for game play
 		
		Type(boolean playable)
		{
			this.playable = playable;
		}
		
		public boolean isPlayable()
		{
			return playable;
		}
	}
	
	// MANIPULATION OF THE ARROWS
	public TextureRegion getArrowTexture()
	{
		return AssetLoader.arrow;
	}
}
