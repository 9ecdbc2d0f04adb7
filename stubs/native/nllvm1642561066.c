/* Stand-in for the app's native library libnllvm1642561066.so, which is not in the tree:
   BaseApplication only loads it, so an empty library built on this machine lets the start go on. */
