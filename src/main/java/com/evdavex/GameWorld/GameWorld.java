/*
 * Builds and runs the game one level at a time from the levels LevelsParser provides, starting at
 * the level number SaveGame stored. runLevel turns each ContainerSettings of the current level
 * into a concrete container through generateContainer. It collects the containers in containers
 * and then notifies the LevelChangeListener. Move events come back through MoveListener: after
 * each finished move the world checks whether the player is stuck. When the final container's
 * moves end with the score target met, it tears the level down, advances and saves the level
 * number, and builds the next level.
 */
package com.evdavex.GameWorld;

import com.evdavex.Animations.AnimationRenderer;
import com.evdavex.Animations.ElementRandomizationAnimation;
import com.evdavex.GameObjects.ArrayContainer;
import com.evdavex.GameObjects.Container;
import com.evdavex.GameObjects.Element;
import com.evdavex.GameObjects.ElementColor;
import com.evdavex.GameObjects.Elements;
import com.evdavex.GameObjects.FifoContainer;
import com.evdavex.GameObjects.FinalContainer;
import com.evdavex.GameObjects.FinalElementListener;
import com.evdavex.GameObjects.GeneratorContainer;
import com.evdavex.GameObjects.Score;
import com.evdavex.GameObjects.StackContainer;
import com.evdavex.SOHelpers.ContainerSettings;
import com.evdavex.SOHelpers.LevelSettings;
import com.evdavex.SOHelpers.LevelsParser;
import com.evdavex.Screens.GameDimensions;

import java.util.ArrayList;
import java.util.Iterator;

public class GameWorld implements GameOverListener, MoveListener{
    /**
     * Set by the FINAL case of generateContainer and also kept in containers. noMovesLeft and
     * dispose use it without a null check, so it must be set before either runs.
     */
    private FinalContainer finalContainer;
    private Score score;
    private SaveGame saveGame;
    private int levelNum;
    private GameOverListener gameOverListener;
    private LevelChangeListener levelChangeListener;
    private AnimationRenderer animationRenderer;
    private GamePauser gamePauser;
    private Elements elements;
    /**
     * Every container of the current level, generator and final included, in the order the level
     * lists them. InputHandler offers dropped elements to them in this order.
     */
    private ArrayList<Container> containers;
    private LevelsParser levelsParser;
    private FinalElementListener finalElementListener;

    public GameWorld(GameOverListener gameOverListener, LevelChangeListener levelChangeListener, AnimationRenderer animationRenderer, FinalElementListener finalElementListener, GamePauser gamePauser) {
        this.score = new Score();
        this.saveGame = new SaveGame();
        // Preferences return 0 for a missing key, so a first run starts at level 0.
        this.levelNum = saveGame.getLevelNumber();
        this.gameOverListener = gameOverListener;
        this.levelChangeListener = levelChangeListener;
        this.animationRenderer = animationRenderer;
        this.gamePauser = gamePauser;
        this.elements = new Elements(GameDimensions.getElementXSize(), GameDimensions.getElementYSize());
        containers = new ArrayList<Container>();
        levelsParser = new LevelsParser();
        this.finalElementListener = finalElementListener;
    }

    public void startGame(){
        // runLevel only appends to containers, so a second call without clearing would add a
        // second set of containers on top of the first.
        runLevel(levelNum);
    }

    private Container generateContainer(ContainerSettings setting, int containerNumber) {
        Container container;
        // The playable index is one less than the position in the level list. With the list
        // GENERATOR, FIFO, STACK, FINAL, the FIFO gets index 0 and the STACK gets index 1.
        int playableContainerNumber = containerNumber - 1;
        // Computed for every type, even the generator and final ones that use fixed positions, so
        // the width check in calculatePlayableContainerXPosition applies to every level.
        int playableContainerXPosition = calculatePlayableContainerXPosition(playableContainerNumber);

        switch (setting.getType()) {
            case GENERATOR:
                // In timer mode the generator gets this world as its game-over listener and the
                // level's timer value, is driven by an ElementRandomizationAnimation, and
                // registers with the pauser. levelUp and clearContainers undo the animation and
                // the registration.
                if (timerModeLevel()) {
                    container = new GeneratorContainer(elements, setting.getSize(), GameDimensions.getGeneratorContainerXPosition(),
                            GameDimensions.getGameHeight(), GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize(), this,
                            levelsParser.getLevels().get(levelNum).getTimerValue());
                    animationRenderer.addAnimation(new ElementRandomizationAnimation(container));
                    gamePauser.addListener((GeneratorContainer) container);
                } else
                    container = new GeneratorContainer(elements, setting.getSize(), GameDimensions.getGeneratorContainerXPosition(),
                            GameDimensions.getGameHeight(), GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());
                break;
            case FIFO:
                container = new FifoContainer(setting.getSize(), playableContainerXPosition, GameDimensions.getGameHeight(),
                        GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());
                container.preFill(elements, setting.getPrefillLevel());
                break;
            case STACK:
                container = new StackContainer(setting.getSize(), playableContainerXPosition, GameDimensions.getGameHeight(),
                        GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());
                container.preFill(elements, setting.getPrefillLevel());
                break;
            case ARRAY:
                container = new ArrayContainer(setting.getSize(), playableContainerXPosition, GameDimensions.getGameHeight(),
                        GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize());
                container.preFill(elements, setting.getPrefillLevel());
                break;
            case FINAL:
                // If a level listed two FINAL containers, the later one would replace the earlier
                // in finalContainer while both stayed in containers.
                finalContainer = new FinalContainer(elements, setting.getSize(), GameDimensions.getFinalContainerXPosition(),
                        GameDimensions.getGameHeight(), GameDimensions.getSquareXSize(), GameDimensions.getSquareYSize(), finalElementListener);
                container = finalContainer;
                break;
            default:
                throw new IllegalArgumentException("Unknown container type");
        }

        return container;
    }

    //TODO double check restrictions on playable containers number, (the ones with >= 0)
    private int calculatePlayableContainerXPosition(int playableContainerNumber) {
        int playableContainerCount = levelsParser.getLevels().get(levelNum).playableContainersNum();
        // The width left after placing every playable container side by side; it is shared out as
        // equal gaps before, between and after them.
        int xSpaceLeft = GameDimensions.getPlayableContainersXSize() - (GameDimensions.getSquareXSize() * playableContainerCount);
        if(xSpaceLeft <= 0)
            throw new ArithmeticException("Too many playable containers, they do not fit in the playable containers space");
        // Both operands are int, so the division truncates before widening. With 610 pixels of
        // playable width, 100-pixel squares and 3 containers, xSpaceLeft is 310 and the gap is
        // 310/4 = 77.
        double separationSpace = (xSpaceLeft) / (playableContainerCount + 1); //add one since first is on left side of screen, second just after and so on
        // The position is the start plus (index + 1) gaps plus index square widths. Continuing the
        // example, indices 0, 1 and 2 land at start + 77, start + 254 and start + 431.
        int xPosition = GameDimensions.getPlayableContainerStartXPosition() +
                (int) ((playableContainerNumber + 1) * separationSpace + GameDimensions.getSquareXSize()*playableContainerNumber);

        return xPosition;
    }

    private void runLevel(int levelNum) {
        if(levelNum >= levelsParser.getLevelsNumber())
            throw new IndexOutOfBoundsException("Level number higher than available");

        LevelSettings levelSettings = levelsParser.getLevels().get(levelNum);
        Iterator<ContainerSettings> it = levelSettings.getContainers();
        int containerNumber = 0;
        while(it.hasNext())
            containers.add(generateContainer(it.next(), containerNumber++));

        // Listeners hear of the new level only after all its containers exist.
        levelChangeListener.levelChanged(levelSettings);
    }

    @Override
    public void moveDone() {
        if(noMovesLeft()){
            gameOver(GameOverReason.NO_MOVES_LEFT);
        }
    }

    @Override
    public void moveAborted() {
        //nothing to do here
    }

    private boolean noMovesLeft() {
        // Stuck is decided in three stages. An empty final container, or one whose color is joker,
        // counts as not stuck. Otherwise, any non-final container that is not full still allows
        // moves. Otherwise, a movable element of the final color, or a joker, can still go to the
        // final container.
        if(finalContainer.isEmpty() || finalContainer.getColor() == ElementColor.joker)
            return false; //while you can still move to final container you are not stuck

        for(Container container : containers) {
            if (container == finalContainer)
                continue;
            if (!container.isFull())
                return false;
        }

        for(Container container : containers) {
            if (container == finalContainer)
                continue;
            for(Element element : container.getMovableElements()) {
                if (element.getColor() == finalContainer.getColor() ||
                        element.getColor() == ElementColor.joker)
                    return false;
            }
        }
        return true;
    }

    @Override
    public void gameOver(GameOverReason reason) {
        // Also reached from a timer-mode GeneratorContainer, which got this world as its
        // GameOverListener.
        gameOverListener.gameOver(reason);
    }


    private void clearContainers(){
        for(Container container : containers){
            // Generators leave the pauser before disposal. finalContainer is in the list too, so
            // it is disposed here while the field keeps referring to it.
            if(container instanceof GeneratorContainer){
                gamePauser.removeListener((GeneratorContainer) container);
            }
            container.dispose();
        }
        containers.clear();
    }

    //returns true if new game (begin again from beginning)
    private boolean iterateLevelNum(){
        // With 5 levels and levelNum 4, levelNum becomes 5, wraps to 0, and the method returns
        // true. The wrapped value is saved, so the next launch starts at level 0.
        boolean gameFinished = false;
        levelNum++;
        if(levelNum >= (levelsParser.getLevelsNumber())){
            levelNum = 0;
            gameFinished = true;
        }
        saveGame.setLevel(levelNum);

        return gameFinished;
    }

    private void levelUp() {
        // Teardown happens before the level number moves. On a finished game no new level is
        // built, so containers stays empty.
        score.clearScore();
        animationRenderer.removeAllAnimations();
        clearContainers();
        elements.removeAll();
        if(iterateLevelNum()) {
            gameOver(GameOverReason.GAME_FINISHED);
        }
        else
            runLevel(levelNum);
    }

    public LevelSettings getLevel() {
        return levelsParser.getLevels().get(levelNum);
    }

    public int getScoreNeeded() {
        return levelsParser.getLevels().get(levelNum).getScore();
    }

    public Elements getElements(){
        return elements;
    }

    public ArrayList<Container> getContainers(){
        return containers;
    }

    public Container getFinalContainer(){
        return finalContainer;
    }

    public Score getScore(){
        return score;
    }

    public void dispose(){
        score.dispose();
        for(Container container : containers)
            container.dispose();
        finalContainer.dispose();
    }

    @Override
    public void finalMoveEnded() {
        //nothing to do here
    }

    @Override
    public void allFinalMovesEnded() {
        // Checked each time the final container's moves all finish, not after every move.
        if(score.getScore() >= getLevel().getScore()) {
            levelUp();
        }
    }

    public boolean timerModeLevel(){
        return levelsParser.getLevels().get(levelNum).isInTimerMode();
    }
}
