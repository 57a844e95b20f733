/*
 * Wraps the platform ComposeShader constructor, blending a background and mask shader under a
 * BlendMode.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.ComposeShader;
import android.graphics.Shader;

public final class ComposeShaders {
    public static ComposeShader compose(Shader background, Shader mask, BlendMode blendMode) {
        return new ComposeShader(background, mask, blendMode);
    }
}
