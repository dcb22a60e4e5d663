package app.parser

// For a left-nested pair ((a, b), c), returns b.
fun <B> Pair<Pair<*, B>, *>.middle(): B = first.second
