/*
 * Receives groups of elements through catchElements, gives them one shared score, and animates
 * each one as an actor that flies to a fixed end position while shrinking. Each actor carries a
 * move action and a scale action, and cleanup runs when the second of them ends. At that point the
 * actor is removed, its points go to the score listener, and every move listener gets
 * finalMoveEnded, plus allFinalMovesEnded once no actors remain. numberOfActors tracks actors
 * still in flight across calls. setScoreListener must be called before any action ends.
 */
package com.evdavex.Animations;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.evdavex.GameObjects.Element;
import com.evdavex.GameObjects.ElementActor;
import com.evdavex.GameObjects.FinalElementListener;
import com.evdavex.GameObjects.ScoreListener;
import com.evdavex.GameWorld.MoveListener;
import com.evdavex.Screens.GameDimensions;

import java.util.ArrayList;
import java.util.List;

public class FinalElementAnimator implements FinalElementListener{

    private ScoreListener scoreListener;
    private Stage stage;

    private List<MoveListener> moveListeners;
    /**
     * Raised once per element in catchElements and lowered once per actor in onActionEnd.
     */
    private int numberOfActors = 0;

    public FinalElementAnimator(Stage stage) {
        this.stage = stage;
        this.moveListeners =new ArrayList<MoveListener>();
    }

    public void setScoreListener(ScoreListener scoreListener) {
        this.scoreListener = scoreListener;
    }

    public void addMoveListener(MoveListener moveListener) {
        this.moveListeners.add(moveListener);
    }

    @Override
    public void catchElements(List<Element> elements) {
        // The score is size times the product of multipliers, divided by size, in integers; e.g.
        // three elements with multipliers 2, 2 and 3 give 3*2*2*3 = 36, then 36/3 = 12.
        int elementScore = elements.size();
        for(Element element: elements){
            elementScore *= element.getScoreMultiplier();
        }
        elementScore = elementScore/elements.size();

        for(int i=0; i<elements.size(); i++){
            numberOfActors++;

            Element element = elements.get(i);

            final FinalElementActor actor = new FinalElementActor(element, elementScore);
            // Durations are staggered so elements arrive one after another: 0.4 s, 0.55 s, 0.7 s
            // and so on.
            float animationTime = 0.4f + (0.15f) * i;

            MoveToAction moveTo = new MoveToAction(){
                @Override
                protected void end() {
                    // Both action subclasses report their end, and onActionEnd decides which
                    // report counts.
                    onActionEnd((FinalElementActor) actor);
                }
            };
            moveTo.setPosition(GameDimensions.getFinalElementEndXPosition(), GameDimensions.getFinalElementEndYPosition());
            moveTo.setDuration(animationTime);
            actor.addAction(moveTo);

            ScaleToAction scaleTo = new ScaleToAction(){
                @Override
                protected void end() {
                    onActionEnd((FinalElementActor) actor);
                }
            };
            scaleTo.setScale(0.6f);
            scaleTo.setDuration(animationTime);
            actor.addAction(scaleTo);

            stage.addActor(actor);
        }
    }

    private void onActionEnd(FinalElementActor actor){
        // The ending action is still in the actor's action list when end runs. A size of 1
        // therefore means the other action has already finished and been removed, so the cleanup
        // runs once per actor.
        if(actor.getActions().size == 1){
            actor.remove();
            numberOfActors--;
            scoreListener.newPointsScored(actor.getPoints());
            for(MoveListener moveListener: moveListeners){
                moveListener.finalMoveEnded();
                // The check sits inside the loop, so each listener gets allFinalMovesEnded right
                // after its own finalMoveEnded.
                if(numberOfActors == 0){
                    moveListener.allFinalMovesEnded();
                }
            }
        }
    }

    /**
     * An ElementActor that also carries the points credited when its animation ends.
     */
    private class FinalElementActor extends ElementActor{
        private int points;

        public FinalElementActor(Element element, int points) {
            super(element);
            this.points = points;
        }

        public int getPoints() {
            return points;
        }
    }
}
