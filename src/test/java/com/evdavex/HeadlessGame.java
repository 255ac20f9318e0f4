/*
 * start must run in each test's setUp before anything touches Gdx or AssetLoader. viewport and
 * stage can then be built any number of times, each stage getting its own viewport and a stub
 * batch.
 */
package com.evdavex;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.evdavex.GameObjects.ElementColor;
import com.evdavex.SOHelpers.AssetLoader;
import com.evdavex.Screens.GameDimensions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * One headless libGDX application for every test: files, preferences, mock audio and the Timer,
 * with no native library and no display. Nothing can be drawn this way, so the regions the game
 * logic reads are empty, the viewport takes touches in game units and the stage only acts.
 */
public class HeadlessGame {
    public static void start() {
        // Gdx.app is static and outlives each test, so the application and the fake assets are
        // made once per JVM.
        if (Gdx.app == null) {
            // Set before the HeadlessApplication constructor, which would otherwise load the
            // native libraries.
            GdxNativesLoader.disableNativesLoading = true;
            new HeadlessApplication(new ApplicationAdapter() {});
            AssetLoader.arrow = new TextureRegion();
            AssetLoader.elementTextures = new Array<TextureAtlas.AtlasRegion>();
            // One null per kind keeps a lookup by a kind's index in range; nothing is drawn, so no
            // image is needed.
            for (int i = 0; i < ElementColor.count; i++)
                AssetLoader.elementTextures.add(null);
        }
        // Runs on every call, so saves and the sound switch start fresh in each test; flush writes
        // the emptied state.
        Gdx.app.getPreferences("Preferences").clear();
        Gdx.app.getPreferences("Preferences").flush();
    }

    public static Viewport viewport() {
        return new FitViewport(GameDimensions.getGameWidth(), GameDimensions.getGameHeight()) {
            // With no window, update ignores sizes and unproject returns coordinates unchanged, so
            // tests pass touches in game units.
            @Override
            public void update(int screenWidth, int screenHeight, boolean centerCamera) {
            }

            @Override
            public Vector2 unproject(Vector2 screenCoords) {
                return screenCoords;
            }
        };
    }

    public static Stage stage() {
        // A proxy Batch that answers every call with null lets a Stage be built without a GL
        // context.
        Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] {Batch.class},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return null;
                    }
                });
        return new Stage(viewport(), batch);
    }
}
