/*
 * Acts as a stack: dropped elements are appended, and only the last, most recently added one is
 * movable. move rejects elements already inside or any drop on a full container. Every change
 * redraws, placing each element at the square of its list position. One blink flag covers all
 * cells; draggedOver sets it and every redraw clears it.
 */
package com.evdavex.GameObjects;

public class StackContainer extends Container {
    private boolean cellBlinks = false;

    public StackContainer(int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize) {
        super(depth, xPosition, gameHeight, squareXSize, squareYSize);
    }

    private void assignElementsToSquares() {
        for (int i = 0; i < elementsContained.size(); i++) {
            elementsContained.get(i).moveToSquere(xCoordinates[i], yCoordinates[i], squareXSize, squareYSize);

            // Only the top element may be dragged out, which gives last-in, first-out order.
            if (i == elementsContained.size()-1) {
                elementsContained.get(i).setMovable(true);
            }
            else {
                elementsContained.get(i).setMovable(false);
            }
        }
    }

    public boolean move(Element element) {
        boolean result = false;

        // Dropping a held element back does not re-add it; move returns false and the element
        // keeps its list slot.
        if (elementInContainerBorders(element).isInBorders() && !elementsContained.contains(element) && !isFull()) {
            elementsContained.add(element);
            redrawElements();
            result = true;
        }

        return result;
    }

    public void remove(Element element) {
        if (elementsContained.contains(element)) {
            elementsContained.remove(element);
            redrawElements();
        }
    }

    public void redrawElements() {
        cellBlinks = false;
        assignElementsToSquares();
    }

    public boolean cellBlinks(int cell) {
        return cellBlinks;
    }

    public boolean hasArrows() {
        return true;
    }

    public int getArrowsRotation() {
        // The arrow points the opposite way from the FIFO arrow, which returns 0.
        return 180;
    }

    public boolean draggedOver(Element element) {
        if (elementInContainerBorders(element).isInBorders()) {
            // For an element already inside or a full container, the previous blink state is
            // returned unchanged.
            if (elementsContained.contains(element) || isFull()) {
                return cellBlinks;
            }
            cellBlinks = true;
        }
        else {
            cellBlinks = false;
        }
        return cellBlinks;
    }

    public void dispose() {
        // Nothing to do here
    }
}
