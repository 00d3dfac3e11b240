package com.calvirix.face_detection;

public final class R {
   private R(){ }
}
