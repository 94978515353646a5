// Stand-in for Elementa's markdown view: it keeps its markdown and shows it as it is.
package gg.essential.elementa.markdown

import gg.essential.elementa.UIComponent

class MarkdownComponent(val markdown: String) : UIComponent() {
    override val shownText get() = markdown
}
