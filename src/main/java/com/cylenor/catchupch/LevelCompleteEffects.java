/*
 * Widget layer that owns a list of particle emitters. addPointsEffect spawns one with the counter
 * effect at a given position, update advances each emitter and drops those whose m_Death is set,
 * and draw renders the rest in list order.
 */
package com.cylenor.catchupch;

class LevelCompleteEffects extends Widget {

   @Override
   public LevelCompleteEffects init() { 
      super.init();
      this.emitters = new EmitterList().init();
      return this;
   }

   public int addPointsEffect(Vector worldPos) {
      c_CEmitter emitter = new c_CEmitter().m_new(worldPos.x, worldPos.y, bb_ResHelper.g_EFFECT_COUNTER, 0);
      this.emitters.addLast(emitter);
      return 0;
   }

   @Override
   public int draw() {
      {
         EmitterEnumerator it = this.emitters.objectEnumerator();
         while (it.hasNext()) {
            c_CEmitter e = it.nextObject();
            e.p_Draw();
         }
      }
      return 0;
   }

   @Override
   public int update(float dt) {
      {
         EmitterEnumerator it = this.emitters.objectEnumerator();
         while (it.hasNext()) {
            c_CEmitter e = it.nextObject();
            {
               e.p_Update(dt);
               if (e.m_Death != 0) {
                  this.emitters.remove(e);
               }
            }
         }
      }
      return 0;
   }
}
