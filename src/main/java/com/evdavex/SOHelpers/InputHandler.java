/*
 * Turns libgdx touch input into drag-and-drop of elements between the world's containers.
 * touchDown and touchDragged convert screen coordinates through the viewport and forward them to
 * Elements. touchUp asks Elements for the released element and offers it to the containers in list
 * order; when one accepts, the element is removed from all the others. All containers then redraw,
 * and the listeners hear moveDone or moveAborted. Keys, mouse moves and scrolling are not handled
 * and return false.
 */
package com.evdavex.SOHelpers;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evdavex.GameObjects.Container;
import com.evdavex.GameObjects.Element;
import com.evdavex.GameWorld.GameWorld;
import com.evdavex.GameWorld.MoveListener;

import java.util.ArrayList;
import java.util.List;

public class InputHandler implements InputProcessor {
    /**
     * Notified in registration order after each drop that involved an element.
     */
    private List<MoveListener> moveListeners = new ArrayList<MoveListener>();
    private GameWorld world;
    private Viewport viewport;

    public InputHandler(GameWorld world, Viewport viewport) {
        this.world = world;
        this.viewport = viewport;
    }

    public void addMoveListener(MoveListener listener) {
        moveListeners.add(listener);
    }

    private void informListenersMoveDone() {
        for (MoveListener listener : moveListeners)
            listener.moveDone();
    }

    private void informListenersMoveAborted() {
        for (MoveListener listener : moveListeners)
            listener.moveAborted();
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // unproject maps screen pixels into the viewport's world coordinates for the hit tests in
        // Elements.
        Vector2 coord = viewport.unproject(new Vector2(screenX, screenY));
        world.getElements().touchDown((int) coord.x, (int) coord.y);
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // A null result means no element was being dragged, so no container is tried and no
        // listener is told.
        Element element = world.getElements().touchUp(screenX, screenY);
        if (element != null) {
            ArrayList<Container> containers = world.getContainers();
            boolean intercepted = false;
            int i, interceptContainerIdx = 0;
            // The first container whose move accepts the element wins, and later ones are not
            // tried. With the containers generator, FIFO, stack and final, and the FIFO accepting,
            // index 1 is kept and the other three remove the element.
            for (i = 0; i < containers.size(); i++)
                if (containers.get(i).move(element)) {
                    intercepted = true;
                    interceptContainerIdx = i;
                    break;
                }

            if (intercepted) {
                for (i = 0; i < containers.size(); i++)
                    if (i != interceptContainerIdx)
                        containers.get(i).remove(element);

            }

            // Every container redraws, also after a rejected drop.
            for (Container container : containers)
                container.redrawElements();

            if (intercepted)
                informListenersMoveDone();
            else
                informListenersMoveAborted();
        }
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        Vector2 coord = viewport.unproject(new Vector2(screenX, screenY));
        Element element = world.getElements().touchDragged((int) coord.x, (int) coord.y);
        if (element != null) {
            ArrayList<Container> containers = world.getContainers();
            // Containers are asked in list order, and the loop stops at the first one that reports
            // the element over it.
            for(int i=0; i < containers.size(); i++)
                if (containers.get(i).draggedOver(element))
                   break;
        }
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
