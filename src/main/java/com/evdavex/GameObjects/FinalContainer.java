/*
 * Collects elements of a single color at fixed positions chosen by where each element is dropped.
 * A drop onto a free position is accepted when the container is empty, the element matches the
 * first non-joker color, the element is a joker, or only jokers are held. Accepted elements are
 * locked in place. Once full, the container frees all positions, passes its elements to the
 * listener and then removes them from both its own list and the shared Elements list.
 */
package com.evdavex.GameObjects;

public class FinalContainer extends ArrayContainer {
    private Elements elements;
    private FinalElementListener finalElementListener;

    public FinalContainer(Elements elements, int depth, int xPosition, int gameHeight, int squareXSize, int squareYSize,
                          FinalElementListener finalElementListener) {
        super(depth, xPosition, gameHeight, squareXSize, squareYSize);
        this.elements = elements;
        this.finalElementListener = finalElementListener;
    }

    private void clearContainer() {
        for (int i = 0; i < positionsOccupied.size(); i++) {
            positionsOccupied.get(i).setOccupied(false);
        }
    }

    private void checkIfFull() {
        // The listener receives this same list, which is emptied right after the call, so it must
        // read what it needs during catchElements.
        if (isFull()) {
            clearContainer();
            finalElementListener.catchElements(elementsContained);
            Element element;
            while (!elementsContained.isEmpty()) {
                // Always takes index 0 because each removal shifts the rest forward.
                element = elementsContained.get(0);
                elements.remove(element);
                elementsContained.remove(element);
            }
        }
    }

    private boolean filledWithJokersOnly() {
        boolean result = true;
        for (Element element : elementsContained) {
            if (element.getColor() != ElementColor.joker) {
                result = false;
                break;
            } else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns the first non-joker in insertion order, or joker when none is held. Example: joker
     * then type_3 gives type_3.
     */
    private ElementColor containerColor() {
        ElementColor result = ElementColor.joker;
        for (Element element : elementsContained) {
            if (element.getColor() != ElementColor.joker) {
                result = element.getColor();
                break;
            }
        }
        return result;
    }

    private boolean addElement(Element element, int index) {
        boolean result = false;
        // Example: holding joker and type_2, a type_5 drop fails every test and is rejected, while
        // a joker drop is accepted.
        if (elementsContained.isEmpty() ||
                element.getColor() == containerColor() ||
                element.getColor() == ElementColor.joker ||
                filledWithJokersOnly()) {
            elementsContained.add(element);
            element.setMovable(false);
            positionsOccupied.get(index).setOccupied(true);
            element.moveToSquere(xCoordinates[index], yCoordinates[index], squareXSize, squareYSize);
            checkIfFull();
            result = true;
        }
        return result;
    }

    @Override
    public boolean move(Element element) {
        boolean result = false;

        IndexResult indexResult = elementInContainerBorders(element);

        // The target position comes from where the element lies in the borders; an occupied
        // position refuses the drop.
        if (indexResult.isInBorders() && !positionsOccupied.get(indexResult.getIndex()).isOccupied()) {
            return addElement(element, indexResult.getIndex());
        }

        return result;
    }

    @Override
    public void redrawElements() {
        // Placed elements never move here, so redrawing only clears the blink flags.
        for (int i = 0; i < positionsOccupied.size(); i++) {
            positionsOccupied.get(i).setBlinks(false);
        }
    }

    public ElementColor getColor() {
        if (!isEmpty()) {
            return containerColor();
        }

        // Callers must check isEmpty first, because an empty container has no color.
        throw new IllegalStateException("Container is empty");
    }

    public boolean hasArrows() {
        return false;
    }
}
