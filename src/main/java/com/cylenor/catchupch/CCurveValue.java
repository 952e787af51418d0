/*
 * Eases value toward the target dist on each update through curveValueDt. valueAchieved returns 1
 * once value is within epsilon (0.001) of dist.
 */
package com.cylenor.catchupch;

class CCurveValue {
	float value = 0;
	float dist = 0;
	float curve = 0;
	float epsilon = 0.001f;

	public CCurveValue init(float _value, float _dist, float _curve) {
		value = _value;
		dist = _dist;
		curve = _curve;
		return this;
	}

	public CCurveValue init2 () {
		return this;
	}
	
	public int update(float dt) {
		value = StdGlobals.curveValueDt(value, dist, curve, dt);
		return 0;

	}

	public int valueAchieved() {
		if (MathGlobals.abs(dist - value) < epsilon) {
			return 1;
		}
		return 0;
	}
}
