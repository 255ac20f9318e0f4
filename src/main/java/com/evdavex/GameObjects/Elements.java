/*
 * Keeps every element created by generateElement in one list and routes touch input to them.
 * touchDown marks the first movable element under the touch as moving and records where it was
 * grabbed. touchDragged then moves that element so the grab point stays under the finger. touchUp
 * clears the moving flag and returns the element so the caller can hand it to a container.
 * touchDragged does nothing unless touchDown has set dragInProgress.
 */
package com.evdavex.GameObjects;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Elements {
    private List<Element> elementsList;
    private boolean dragInProgress;
    private int xSize;
    private int ySize;
    /**
     * Caps which colors generateElement can produce: randomCollor(6) redraws until the color's
     * iterator is at most 6, so joker and type_1 to type_6 can appear.
     */
    private int elementTypesCount = 6;

    public Elements(int xSize, int ySize) {
        this.xSize = xSize;
        this.ySize = ySize;
        elementsList = new ArrayList<Element>();
    }

    public void touchDown(int x, int y) {
        Element element;
        Iterator<Element> elementsIterator = elementsList.iterator();
        while (elementsIterator.hasNext()) {
            element = elementsIterator.next();
            // Strict comparisons mean a touch exactly on an element's edge does not pick it, and
            // only the first match in list order is taken.
            if (element.getMovable() && x > element.getX() && x < element.getX() + xSize &&
                    y > element.getY() && y < element.getY() + ySize) {
                dragInProgress = true;
                // Example: an element at x=100 touched at x=130 gets offset 30, so dragging to
                // x=200 later places it at 170.
                element.setXTouchOffset(x - element.getX());
                element.setYTouchOffset(y - element.getY());
                element.setMoving(true);
                break;
            }
        }
    }

    public Element touchUp(int x, int y) {
        Element element = null;
        Iterator<Element> elementsIterator = elementsList.iterator();
        while(elementsIterator.hasNext()) {
            element = elementsIterator.next();
            if (element.getMoving()) {
                element.setMoving(false);
                return element;
            }
        }
        dragInProgress = false;
        return null;
    }

    public Element touchDragged(int x, int y) {
        if (dragInProgress) {
            Element element;
            Iterator<Element> elementsIterator = elementsList.iterator();
            while (elementsIterator.hasNext()) {
                element = elementsIterator.next();
                if (element.getMoving()) {
                    element.setX(x - element.getXTouchOffset());
                    element.setY(y - element.getYTouchOffset());
                    return element;
                }
            }
        }
        return null;
    }

    public Iterator<Element> getElementsIterator() {
        return elementsList.iterator();
    }

    public void remove(Element element) {
        elementsList.remove(element);
    }

    public void removeAll() {
        // Removes from the end so that each remove(i) drops the last item and no indexes shift
        // under the loop.
        for (int i = elementsList.size()-1; i >= 0; --i) {
            elementsList.remove(i);
        }
    }

    public void setElementTypesCount(int count) {
        elementTypesCount = count;
    }

    public Element generateElement() {
        Element element;
        element = new Element(
                ElementColor.randomCollor(elementTypesCount),
                ScoreMultiplier.randomScoreMultiplier(),
                xSize, ySize);
        // Every generated element is registered here, so containers that discard elements must
        // also remove them from this list.
        elementsList.add(element);
        return element;
    }

    public int count() {
        return elementsList.size();
    }
}
