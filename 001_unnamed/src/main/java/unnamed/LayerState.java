/*
 * Holds the pending state of one drawing layer owned by a view and pushes it into a LayerNode and
 * its LayerImpl. Changes mark the layer through scheduleInvalidate and setInList, which put it in
 * the view's dirtyLayers, or in pendingDirtyLayers while the view is drawing.
 * updateLayerProperties later writes the size, pivot, density and layout direction to the node,
 * records it and takes the layer out of the list. computeMatrix caches the transform built from
 * the node's rotation, scale and translation, and getInverseMatrix caches its inverse; each is
 * rebuilt only when its flag (matrixStale or is) is set.
 */
package unnamed;

import android.view.ViewParent;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayerState implements DrawLayer {
   public final LayerContext density;
   public final OwnerView view;
   public LayerNode owner;
   public BinaryOp drawScope;
   public LayerHandle graphicsLayer;
   public boolean isDirty;
   public boolean inList;
   /**
    * Packed layer size, width in the high 32 bits and height in the low 32, compared against
    * node.size.
    */
   public long pivot;
   public float[] inverseMatrix;
   public boolean matrixStale;
   /**
    * When set, the next getInverseMatrix call rebuilds the transform and its inverse.
    */
   public boolean is;
   public boolean alphaChanged;
   public MathUtils mathUtils;
   public int accent;
   public final float[] matrix;
   public Density flow;
   public LayoutDirection tab;
   public final LazyFlow navbar;
   /**
    * Fractional pivot, two floats packed high and low, scaled by the size in
    * updateLayerProperties; PivotDefaults.DEFAULT means none is set.
    */
   public long progressViewShown;
   /**
    * True when the last computed transform was the identity; getInverseMatrix then skips
    * inversion.
    */
   public boolean hideNavbar;
   /**
    * Set as node.drawBlock just before each recording.
    */
   public final DrawLambda isFirstDraw;

   public LayerState(LayerNode owner, LayerContext density, OwnerView view, BinaryOp drawScope, LayerHandle graphicsLayer) {
      super();
      this.owner = owner;
      this.density = density;
      this.view = view;
      this.drawScope = drawScope;
      this.graphicsLayer = graphicsLayer;
      this.pivot = 9223372034707292159L;
      this.matrix = MatrixUtils.create();
      this.flow = new DensityImpl(1.0F, 1.0F);
      this.tab = LayoutDirection.Ltr;
      this.navbar = new LazyFlow();
      this.progressViewShown = PivotDefaults.DEFAULT;
      this.hideNavbar = true;
      this.isFirstDraw = new DrawLambda(this, (byte)17);
   }

   // A NaN in the first cell marks a matrix that could not be inverted.
   public final float[] getInverseMatrix() {
      float[] inverse = this.inverseMatrix;
      if (inverse == null) {
         inverse = MatrixUtils.create();
         this.inverseMatrix = inverse;
      }

      // Without a rebuild the cached inverse is returned, or null if the last inversion failed.
      if (!this.is) {
         if (Float.isNaN(inverse[0])) {
            return null;
         }
      } else {
         this.is = false;
         float[] transform = this.computeMatrix();
         // The identity is its own inverse, so the transform array itself is returned.
         if (this.hideNavbar) {
            return transform;
         }

         if (!MatrixInverter.invert(transform, inverse)) {
            inverse[0] = Float.NaN;
            return null;
         }
      }

      return inverse;
   }

   // Builds the layer transform from rotation, scale, translation and pivot.
   public final float[] computeMatrix() {
      boolean stale = this.matrixStale;
      float[] result = this.matrix;
      if (stale) {
         LayerNode node = this.owner;
         long pivotOffset = node.pivotOffset;
         LayerImpl impl = node.impl;
         // When the masked pivot offset equals this constant, the pivot falls back to the center
         // of the layer size.
         if ((9223372034707292159L & pivotOffset) == 9205357640488583168L) {
            pivotOffset = Sizes.center(IntSizeConversions.toSize(this.pivot));
         }

         // The pivot is packed as two float bit patterns, X in the high word and Y in the low
         // word.
         float pivotX = Float.intBitsToFloat((int)(pivotOffset >> 32));
         float pivotY = Float.intBitsToFloat((int)(pivotOffset & 4294967295L));
         float translationX = impl.getTranslationX();
         float translationY = impl.getTranslationY();
         float rotationX = impl.getRotationX();
         float rotationY = impl.getRotationY();
         float rotationZ = impl.getRotationZ();
         float scaleX = impl.getScaleX();
         float scaleY = impl.getScaleY();
         // Rotations are given in degrees and converted to radians.
         double radiansX = rotationX * 0.017453292519943295;
         float sinX = (float)Math.sin(radiansX);
         float cosX = (float)Math.cos(radiansX);
         float negSinX = -sinX;
         // The translation vector (translationX, translationY, 0) is rotated about X here and
         // about Y below.
         float rotatedY = translationY * cosX - 0.0F * sinX;
         float rotatedZ = 0.0F * cosX + translationY * sinX;
         double radiansY = rotationY * 0.017453292519943295;
         float sinY = (float)Math.sin(radiansY);
         float cosY = (float)Math.cos(radiansY);
         float negSinY = -sinY;
         float sinXsinY = sinX * sinY;
         float sinXcosY = sinX * cosY;
         float cosXsinY = cosX * sinY;
         float cosXcosY = cosX * cosY;
         float translatedX = rotatedZ * sinY + translationX * cosY;
         float translatedZ = rotatedZ * cosY + -translationX * sinY;
         double radiansZ = rotationZ * 0.017453292519943295;
         float sinZ = (float)Math.sin(radiansZ);
         float cosZ = (float)Math.cos(radiansZ);
         float negSinZ = -sinZ;
         float m00 = (sinXsinY * sinZ + cosY * cosZ) * scaleX;
         float m01 = sinZ * cosX * scaleX;
         float m02 = (sinZ * sinXcosY + cosZ * negSinY) * scaleX;
         float m10 = (cosZ * sinXsinY + negSinZ * cosY) * scaleY;
         float m11 = cosX * cosZ * scaleY;
         float m12 = (cosZ * sinXcosY + negSinZ * negSinY) * scaleY;
         float m20 = cosXsinY * 1.0F;
         float m21 = negSinX * 1.0F;
         float m22 = cosXcosY * 1.0F;
         // An array shorter than 16 is left untouched, though the stale flag is still cleared.
         if (result.length >= 16) {
            result[0] = m00;
            result[1] = m01;
            result[2] = m02;
            result[3] = 0.0F;
            result[4] = m10;
            result[5] = m11;
            result[6] = m12;
            result[7] = 0.0F;
            result[8] = m20;
            result[9] = m21;
            result[10] = m22;
            result[11] = 0.0F;
            float negPivotX = -pivotX;
            // The translation row moves the pivot to the origin, applies rotation and scale, moves
            // it back and adds the rotated translation. With no rotation and scale 1, result[12] =
            // -pivotX + translationX + pivotX = translationX.
            result[12] = m00 * negPivotX - pivotY * m10 + translatedX + pivotX;
            result[13] = m01 * negPivotX - pivotY * m11 + rotatedY + pivotY;
            result[14] = negPivotX * m02 - pivotY * m12 + translatedZ;
            result[15] = 1.0F;
         }

         this.matrixStale = false;
         // Cached so getInverseMatrix can skip inverting an identity.
         this.hideNavbar = MatrixChecks.isIdentity(result);
      }

      return result;
   }

   public final void scheduleInvalidate() {
      // Only the first change since the last update invalidates the view; isDirty also suppresses
      // it.
      if (!this.inList && !this.isDirty) {
         this.view.invalidate();
         this.setInList(true);
      }
   }

   public final void updatePosition(long position) {
      if (OwnerView.isDebugMode()) {
         this.view.markDirty(-4.0F);
      }

      LayerNode node = this.owner;
      // Position is packed x high, y low. The LayerImpl is moved only when it changed, but the
      // parent is notified every time.
      if (!IntOffsets.equal(node.topLeft, position)) {
         node.topLeft = position;
         long size = node.size;
         node.impl.setPosition((int)(position >> 32), (int)(4294967295L & position), size);
      }

      ViewParent parent = this.view.getParent();
      if (parent != null) {
         parent.onDescendantInvalidated(this.view, this.view);
      }

   }

   public final void setPivot(long newPivot) {
      // pivot holds the layer size, so an equal size schedules nothing.
      if (!IntSizes.equal(newPivot, this.pivot)) {
         if (OwnerView.isDebugMode()) {
            this.view.markDirty(-4.0F);
         }

         this.pivot = newPivot;
         this.scheduleInvalidate();
      }

   }

   public final void setInList(boolean inList) {
      if (inList != this.inList) {
         this.inList = inList;
         OwnerView ownerView = this.view;
         MapSelector dirtyLayers = ownerView.dirtyLayers;
         boolean drawing = ownerView.isDrawing;
         // While the view draws, additions go to a lazily created pendingDirtyLayers, so
         // dirtyLayers is not changed during a draw.
         if (inList) {
            if (!drawing) {
               dirtyLayers.add(this);
            } else {
               MapSelector pending = ownerView.pendingDirtyLayers;
               if (pending == null) {
                  pending = new MapSelector();
                  ownerView.pendingDirtyLayers = pending;
               }

               pending.add(this);
            }
         } else if (!drawing) {
            dirtyLayers.remove(this);
            MapSelector pending = ownerView.pendingDirtyLayers;
            if (pending != null) {
               pending.remove(this);
            }
         }
      }

   }

   public final void updateLayerProperties() {
      OwnerView.isDebugMode();
      // Does nothing unless the layer is in the dirty list.
      if (this.inList) {
         // A fractional pivot is turned into pixels only when the size has changed. Example:
         // fraction (0.5, 0.5) with a 200×100 size gives the offset (100, 50).
         if (this.progressViewShown != PivotDefaults.DEFAULT && !IntSizes.equal(this.owner.size, this.pivot)) {
            LayerNode node = this.owner;
            float pivotX = Float.intBitsToFloat((int)(this.progressViewShown >> 32)) * (int)(this.pivot >> 32);
            float pivotY = Float.intBitsToFloat((int)(this.progressViewShown & 4294967295L)) * (int)(this.pivot & 4294967295L);
            long pivotXBits = Float.floatToRawIntBits(pivotX);
            long pivotOffset = Float.floatToRawIntBits(pivotY) & 4294967295L | pivotXBits << 32;
            if (!Reference2.equal(node.pivotOffset, pivotOffset)) {
               node.pivotOffset = pivotOffset;
               node.impl.setPivotOffset(pivotOffset);
            }
         }

         LayerNode node = this.owner;
         Density currentDensity = this.flow;
         LayoutDirection direction = this.tab;
         long size = this.pivot;
         LayerImpl impl = node.impl;
         // A new size repositions the impl at the current top-left. The outline is refreshed only
         // when outlineSize equals the marker value.
         if (!IntSizes.equal(node.size, size)) {
            node.size = size;
            long topLeft = node.topLeft;
            impl.setPosition((int)(topLeft >> 32), (int)(4294967295L & topLeft), size);
            if (node.outlineSize == 9205357640488583168L) {
               node.outlineDirty = true;
               node.updateOutline();
            }
         }

         node.density = currentDensity;
         node.layoutDirection = direction;
         node.drawBlock = this.isFirstDraw;
         impl.record(currentDensity, direction, node, node.drawCallback);
         // Leaving the list lets the next change invalidate the view again.
         this.setInList(false);
      }

   }
}
