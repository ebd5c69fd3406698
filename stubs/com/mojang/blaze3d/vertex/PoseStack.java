// Game stand-in: the render transform (the stand-in draws in block units, untransformed).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
