package stubserver

import org.junit.Assert.assertEquals
import org.junit.Test
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The backend replacement's AI cut-out on a small made photo. */
class AiCutoutTest {

    private fun png(draw: (java.awt.Graphics2D) -> Unit): ByteArray {
        val image = BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = Color.WHITE
        g.fillRect(0, 0, 200, 100)
        draw(g)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    @Test
    fun piecesAndBounds() {
        val pieces = AiCutout.cut(png { g ->
            g.color = Color.RED
            g.fillRect(10, 10, 40, 30)   // top left
            g.color = Color.BLUE
            g.fillRect(100, 50, 50, 40)  // lower right
        })
        assertEquals(listOf(listOf("0.1000", "0.0500", "0.4000", "0.2500"), listOf("0.5000", "0.5000", "0.9000", "0.7500")),
            pieces.map { it.bounds() })
        assertEquals(0, AiCutout.cut(png { }).size)
    }
}
