/*
 * A container whose depth cells are filled independently, so an element can sit in any free cell
 * rather than only at one end. Each cell's state is kept in a Position list indexed like
 * xCoordinates and yCoordinates, and addElement and removeElement keep it in step with
 * elementsContained. Dropping an element picks the free cell under its centre. redrawElements
 * snaps each occupied cell's element onto its square and clears all highlights. draggedOver lights
 * up the free cell an element is being dragged over.
 */
package com.evdavex.GameObjects;

import java.util.ArrayList;

public class ArrayContainer extends Container 
{		
	/**
	 * Holds one Position per cell, created in the constructor, so index i always refers to the
	 * same cell as xCoordinates[i].
	 */
	protected ArrayList<Position> positionsOccupied = new ArrayList<Position>();

	public ArrayContainer(int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize) 
	{		
		super(depth, xPosition, gameHeight, squareXSize, squareYSize);
		
		for(int i = 0; i < depth; i++)
		{
			positionsOccupied.add(new Position());
		}			
	}
	
	private void removeElement(Element element)
	{
		// Only the occupied flag is cleared; the stale element reference is left in place and is
		// ignored, because each reader checks isOccupied first.
		for(Position pos : positionsOccupied)
		{
			if(pos.getElement() == element)
			{
				pos.setOccupied(false);
			}
		}
		
		elementsContained.remove(element);
	}
	
	private void addElement(Element element, int index)
	{
		elementsContained.add(element);
		positionsOccupied.get(index).setOccupied(true);
		positionsOccupied.get(index).setElement(element);
	}
	
	private void moveElement(Element element, int index)
	{
		removeElement(element);
		addElement(element, index);
	}
	
	@Override
	public boolean move(Element element) 
	{			
		// For an element not yet held, true is returned only when its centre lands on a free cell;
		// for an element already held, the result is always false, even when it changes cell.
		IndexResult result = elementInContainerBorders(element);
		
		// if the element already is added to the container, only change its position, if not add it
		if(elementsContained.contains(element))
		{
			if(result.isInBorders() && !positionsOccupied.get(result.getIndex()).isOccupied())
			{
				moveElement(element, result.getIndex());
			}
			
			return false;
		}
		else
		{
			if(result.isInBorders() && !positionsOccupied.get(result.getIndex()).isOccupied())
			{
				addElement(element, result.getIndex());
				redrawElements();
				
				return true;
			}
		}	
		
		return false;
	}
	
	@Override
	public void remove(Element element) 
	{				
		if(elementsContained.contains(element))
		{
			removeElement(element);
			redrawElements();
		}
	}

	@Override
	public void redrawElements() 
	{	
		// Every cell's highlight is cleared here as well, so any add or remove also ends the drag
		// highlighting.
		for(int i = 0; i < positionsOccupied.size(); i++)
		{
			positionsOccupied.get(i).setBlinks(false);
			
			if(positionsOccupied.get(i).isOccupied())
			{
				Element element = positionsOccupied.get(i).getElement();
				// moveToSquere also records the cell corner as the element's parent square, which
				// getContainedElementIndex uses later.
				element.moveToSquere(xCoordinates[i], yCoordinates[i], squareXSize, squareYSize);
			}
		}
	}

	@Override
	public void dispose() 
	{
		
	}

	@Override
	public boolean hasArrows() 
	{
		return true;
	}

	@Override
	public int getArrowsRotation() 
	{
		return 90;
	}
	
	class Position
	{
		private Element element;
		private boolean occupied = false;
		private boolean cellBlinks = false;
		
		public boolean isOccupied() {
			return occupied;
		}
		
		public void setOccupied(boolean occupied) {
			this.occupied = occupied;
		}
		
		public Element getElement() {
			return element;
		}
		
		public void setElement(Element element) {
			this.element = element;
		}
		
		public void setBlinks(boolean blinks)
		{
			cellBlinks = blinks;
		}
		
		public boolean cellBlinks()
		{
			return cellBlinks;
		}
	}
	
	@Override
	public boolean draggedOver(Element element) 
	{
		// Only the cell under the element's centre can blink; every other cell is switched off
		// first.
		IndexResult result = elementInContainerBorders(element);
		
		if(result.isInBorders())
		{
			for(int i = 0; i < positionsOccupied.size(); i++)
			{
				if(i != result.getIndex())
				{
					positionsOccupied.get(i).setBlinks(false);
				}
			}
			
			if(!positionsOccupied.get(result.getIndex()).isOccupied())
			{
				positionsOccupied.get(result.getIndex()).setBlinks(true);
				return true;
			}
			else
			{
				// When the element hovers over an occupied cell, no cell blinks and the method
				// returns false.
				positionsOccupied.get(result.getIndex()).setBlinks(false);
			}	
		}			
		else
		{
			for(int i = 0; i < positionsOccupied.size(); i++)
			{
				positionsOccupied.get(i).setBlinks(false);
			}
		}
		
		return false;
	}

	@Override
	public boolean cellBlinks(int cell) 
	{
		 // An index past the last cell reports false instead of throwing.
		 return (cell < positionsOccupied.size()) ? positionsOccupied.get(cell).cellBlinks() : false; 
	}

	@Override
	public void insert(Element addedElement) 
	{
		// Fills the lowest-numbered free cell; when every cell is occupied, the element is not
		// added.
		for(int i = 0; i < depth; i++)
		{
			if(!positionsOccupied.get(i).isOccupied())
			{
				addElement(addedElement, i);
				redrawElements();
				
				break;
			}	
		}		
	}
}
