/*
 * Acts as a queue: dropped elements are appended at the back, and only the element at index 0, the
 * oldest, is movable. move accepts a drop only inside the borders while not full, and redraw
 * reassigns every element to the square matching its list position. One blink flag covers all
 * cells; draggedOver sets it and every redraw clears it.
 */
package com.evdavex.GameObjects;

public class FifoContainer extends Container {
    private boolean cellBlinks = false;

    public FifoContainer(int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize) {
        super(depth, xPosition, gameHeight, squareXSize, squareYSize);
    }

    private void assignElementsToSquares() {
        for (int i = 0; i < elementsContained.size(); i++) {
            elementsContained.get(i).moveToSquere(xCoordinates[i], yCoordinates[i], squareXSize, squareYSize);

            // Only the front element may be dragged out, which gives first-in, first-out order.
            if (i == 0) {
                elementsContained.get(i).setMovable(true);
            }
            else {
                elementsContained.get(i).setMovable(false);
            }
        }
    }

    public boolean move(Element element) {
        boolean result = false;

        if (elementInContainerBorders(element).isInBorders() && !isFull()) {
            // An element already held is taken out and re-added at the back. The full check runs
            // first, so a full container rejects even its own element.
            if (elementsContained.contains(element)) {
                remove(element);
            }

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

    /**
     * The cell argument is ignored, so every cell blinks together.
     */
    public boolean cellBlinks(int cell) {
        return cellBlinks;
    }

    public boolean hasArrows() {
        return true;
    }

    public int getArrowsRotation() {
        return 0;
    }

    public boolean draggedOver(Element element) {
        if (elementInContainerBorders(element).isInBorders() && !isFull()) {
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
