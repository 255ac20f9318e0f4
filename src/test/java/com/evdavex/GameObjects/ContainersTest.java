/*
 * Exercises each basket kind with real Element objects placed by coordinates. A test puts an
 * element over a cell with getX and getY, then asks draggedOver whether the basket would take it
 * and move whether it did. The fifo and the stack fill from cell 0 whatever cell the drop is over,
 * while the array takes the cell under the element. getMovableElements shows what each kind will
 * give up. The final basket reports completed sets through catchElements, so the test class is its
 * listener.
 */
package com.evdavex.GameObjects;

import com.evdavex.HeadlessGame;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The move, remove and draggedOver rules of each basket kind.
 */
public class ContainersTest implements FinalElementListener {
    /**
     * Collects, in order, every element the final basket hands out during one test.
     */
    private List<Element> caught = new ArrayList<Element>();

    @Before
    public void setUp() {
        // Provides the Gdx globals and empty element images that building containers and elements
        // relies on, and clears saved preferences.
        HeadlessGame.start();
    }

    private Element element(ElementColor color) {
        return new Element(color, ScoreMultiplier.x1, 100, 100);
    }

    /**
     * Moves the element onto the given cell's coordinates and returns it, so the call can be
     * passed straight to move or draggedOver.
     */
    private Element over(Container container, int cell, Element element) {
        element.setX(container.getX(cell));
        element.setY(container.getY(cell));
        return element;
    }

    private List<Element> movable(Container container) {
        return container.getMovableElements();
    }

    @Test
    public void fifoGivesOnlyItsOldestItem() {
        FifoContainer fifo = new FifoContainer(3, 400, 720, 130, 130);
        Element a = element(ElementColor.type_1), b = element(ElementColor.type_2), c = element(ElementColor.type_3);
        // Hovering over cell 2 makes cell 0 blink, because cell 0 is the next free slot; in the
        // same way c, dropped over cell 1, lands third in cell 2.
        assertTrue(fifo.draggedOver(over(fifo, 2, a)));
        assertTrue(fifo.cellBlinks(0));
        assertTrue(fifo.move(a));
        assertTrue(fifo.move(over(fifo, 0, b)));
        assertTrue(fifo.move(over(fifo, 1, c)));
        assertEquals(Arrays.asList(a), movable(fifo));
        assertEquals(fifo.getY(2), c.getParentSquareY());
        Element d = over(fifo, 0, element(ElementColor.type_4));
        // With all three cells taken the fifo refuses both the hover and the drop, which is how
        // its depth of 3 shows.
        assertFalse("full", fifo.draggedOver(d));
        assertFalse("full", fifo.move(d));
        // Removing the oldest item shifts the rest down, so b goes from cell 1 to cell 0 and
        // becomes the only movable item.
        fifo.remove(a);
        assertEquals(Arrays.asList(b), movable(fifo));
        assertEquals(fifo.getY(0), b.getParentSquareY());
    }

    @Test
    public void stackGivesOnlyItsTopItem() {
        StackContainer stack = new StackContainer(3, 400, 720, 130, 130);
        Element a = element(ElementColor.type_1), b = element(ElementColor.type_2);
        // Whatever cell they hover, a lands in cell 0 and b in cell 1, and only the top item is
        // movable.
        assertTrue(stack.move(over(stack, 2, a)));
        assertTrue(stack.move(over(stack, 0, b)));
        assertEquals(Arrays.asList(b), movable(stack));
        assertEquals(stack.getY(1), b.getParentSquareY());
        assertFalse("its own top", stack.move(over(stack, 1, b)));
        // An element never placed over the basket is refused.
        assertFalse(stack.move(element(ElementColor.type_3)));
        stack.remove(b);
        assertEquals(Arrays.asList(a), movable(stack));
    }

    @Test
    public void arrayTakesAnyFreeCellAndGivesAnyItem() {
        ArrayContainer array = new ArrayContainer(3, 400, 720, 130, 130);
        Element a = element(ElementColor.type_1), b = element(ElementColor.type_2);
        assertTrue(array.move(over(array, 2, a)));
        assertEquals(array.getY(2), a.getParentSquareY());
        assertFalse("occupied", array.draggedOver(over(array, 2, b)));
        assertFalse("occupied", array.move(b));
        // Only the hovered free cell blinks; cell 0 stays dark.
        assertTrue(array.draggedOver(over(array, 1, b)));
        assertTrue(array.cellBlinks(1));
        assertFalse(array.cellBlinks(0));
        assertTrue(array.move(b));
        assertEquals(Arrays.asList(a, b), movable(array));
        // Moving within the basket takes the new cell but is not a move between baskets.
        assertFalse(array.move(over(array, 0, a)));
        // After redrawing, a holds cell 0 and b holds cell 1, so only cell 2 is free; removing b
        // then frees cell 1, and the list stays in ascending order.
        array.redrawElements();
        assertEquals(Arrays.asList(2), array.getUnoccupiedCellsNumbers());
        array.remove(b);
        assertEquals(Arrays.asList(1, 2), array.getUnoccupiedCellsNumbers());
    }

    @Test
    public void finalBasketTakesOneKindWithJokersAndHandsOnAFullSet() {
        FinalContainer basket = new FinalContainer(new Elements(100, 100), 3, 1110, 720, 130, 130, this);
        // getColor on an empty basket must throw IllegalStateException; reaching the
        // AssertionError fails the test.
        try {
            basket.getColor();
            throw new AssertionError("an empty basket has no kind");
        } catch (IllegalStateException expected) {
        }
        assertTrue(basket.move(over(basket, 0, element(ElementColor.joker))));
        // A joker does not fix the kind, so the first coloured item after it sets the kind to
        // type_4, and type_5 is then refused.
        assertTrue("jokers alone take any kind", basket.move(over(basket, 1, element(ElementColor.type_4))));
        assertEquals(ElementColor.type_4, basket.getColor());
        assertFalse(basket.move(over(basket, 2, element(ElementColor.type_5))));
        assertFalse("occupied", basket.move(over(basket, 1, element(ElementColor.type_4))));
        // Items in the final basket cannot be moved.
        assertFalse(basket.getElements().get(1).getMovable());
        assertTrue(caught.isEmpty());
        // The third item completes the set: all three reach catchElements at once, the basket
        // empties, and its cells take a new kind.
        assertTrue(basket.move(over(basket, 2, element(ElementColor.joker))));
        assertEquals(3, caught.size());
        assertTrue(basket.isEmpty());
        assertTrue("its cells are free again", basket.move(over(basket, 0, element(ElementColor.type_5))));
    }

    @Override
    public void catchElements(List<Element> elements) {
        caught.addAll(elements);
    }
}
