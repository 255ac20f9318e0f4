/*
 * Callback that FinalContainer calls with its elements when it becomes full, just before removing
 * them.
 */
package com.evdavex.GameObjects;

import java.util.List;

public interface FinalElementListener {
    void catchElements(List<Element> elements);
}
