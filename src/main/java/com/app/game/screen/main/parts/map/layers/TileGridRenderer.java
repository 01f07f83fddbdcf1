/*
 * Draws stacked tile layers as grids, visiting only the cells inside the camera's view. Each layer
 * is a pooled row-major array of tile records that callers fill after addLayer and that
 * clearLayers empties and recycles. Tile sizes are 100 times camera units, so cell bounds and draw
 * positions are scaled by 100 each way.
 */
package com.app.game.screen.main.parts.map.layers;

import com.a.a.b.CollisionListener;
import com.a.a.b.Entity;
import com.app.engine.render.RenderLayer;
import com.a.a.c.SpriteRenderer;
import com.game.core.data.records.RecordRegistry;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

public final class TileGridRenderer extends CollisionListener {

    /* array recycling */
    private Pool<Array<RecordRegistry>> layerPool = new Pool<Array<RecordRegistry>>() {
        @Override
        protected final Array<RecordRegistry> newObject() {
            return new Array<>();
        }
    };

    // Tile layers, each a row-major grid of cells
    public Array<Array<RecordRegistry>> layers = new Array<>();

    /**
     * Grid size in cells; columns is also the row stride in each layer array.
     */
    public int columns;
    public int rows;
    public int tileWidth;
    public int tileHeight;

    public TileGridRenderer(Entity entity){
        super(entity);
    }

    public final void addLayer(){
        layers.add(layerPool.obtain());
    }

    /* render call */
    @Override
    public final void render(final SpriteRenderer renderer) {
        final OrthographicCamera camera = renderer.getCamera();

        // Calculate the grid bounds based on camera view
        float left = camera.position.x - (camera.viewportWidth * camera.zoom) / 2f;
        float right = camera.position.x + (camera.viewportWidth * camera.zoom) / 2f;
        float bottom = camera.position.y - (camera.viewportHeight * camera.zoom) / 2f;
        float top = camera.position.y + (camera.viewportHeight * camera.zoom) / 2f;

        // Convert the bounds to grid coordinates
        int minColumn = Math.max((int) -1766773593649167650L ^ 0x42de, (int) ((left * 100f) / tileWidth));
        int maxColumn = Math.min(columns - (0x5ba1 ^ 0x5ba0), (int) ((right * 100f) / tileWidth) + (0x7e0b ^ (int) 717270443353996810L));
        int minRow = Math.max((int) -7094815472209622709L ^ 0x94b, (int) ((bottom * 100f) / tileHeight));
        int maxRow = Math.min(rows - (0x1133 ^ (int) 7923598792874529074L), (int) ((top * 100f) / tileHeight) + ((int) 6884624892344433264L ^ 0x7a71));

        // Draw the visible tiles of each layer
        for (int i = 0x7314 ^ (int) 3883484973499446036L; i < layers.size; i++) {
            Array<RecordRegistry> layer;

            // Check if the layer array is not null
            if ((layer = layers.get(i) ) != null) {
                for (int row = minRow; row <= maxRow; row++) {
                    for (int column = minColumn; column <= maxColumn; column++) {
                        // Row-major index of the cell
                        int index = (row * columns) + column;

                        // Draw the tile if the cell holds one
                        RecordRegistry tile = (index < layer.size) ? layer.get(index) : null;

                        // Cells past the end of a partly filled layer, and null cells, are
                        // skipped; e.g. with 10 columns, row 2 column 3 reads index 23.
                        if (tile != null) {
                           // Position in world units: column 3 with tileWidth 32 draws at x 0.96.
                           renderer.draw(tile.getDefaultRecord(), ((float) (column * tileWidth)) / 100f, ((float) (row * tileHeight)) / 100f, RenderLayer.DEFAULT);
                        }
                    }
                }
            }
        }
    }

    /**
     * Layers are emptied before returning to the pool so addLayer later yields empty arrays.
     */
    public final void clearLayers(){
        for(Array<RecordRegistry> layer : layers){
            layer.clear();
            layerPool.free(layer);
        }
        layers.clear();
    }
}
